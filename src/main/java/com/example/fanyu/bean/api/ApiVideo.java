/*
 * Video record parsed from API JSON, with getters for all fields and a setter only for
 * create_time.
 */
package com.example.fanyu.bean.api;

import lombok.Getter;
import lombok.Setter;

@Getter
public class ApiVideo {
    private Integer id;
    private String title, img_url;
    @Setter
    private String create_time;
    private int isvip;
}
