# Stand-in for the API server at https://api.example, which can't be had here.
import http.server, json, os, sys, urllib.parse

data = json.load(open(sys.argv[2] if sys.argv[2:] else sys.path[0] + '/data.json'))
os.chdir(sys.path[0])


class Handler(http.server.SimpleHTTPRequestHandler):  # GET: the files here, such as placeholder.png
    def do_POST(self):
        form = urllib.parse.parse_qs(self.rfile.read(int(self.headers['Content-Length'])).decode())
        answer = {'code': 1, 'data': data}
        for star_id in form.get('star_id', []):
            answer = {'code': 0, 'msg': '没有这位明星：' + star_id}
            for star in data['stars']:
                if str(star.get('star_id') or star['id']) == star_id:
                    star['is_follow'] ^= 1
                    star['fansnum'] += star['is_follow'] * 2 - 1
                    answer = {'code': 1, 'data': star}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answer).encode())


server = http.server.HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
