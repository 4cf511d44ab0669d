/*
 * Parsed reply that holds only an is_follow flag.
 */
package com.example.fanyu.bean.api;

public class ApiFollowStatu {
    public int is_follow;
}
