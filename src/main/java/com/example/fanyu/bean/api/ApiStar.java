/*
 * Star record parsed from API JSON, with generated getters and setters.
 */
package com.example.fanyu.bean.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ApiStar {
    public String star_id;
    private int id, fansnum, is_follow;
    private String user_name, head_img;
}
