/*
 * Holds one app-wide user record, shared and changed through a static field.
 */
package com.example.fanyu;

import lombok.Getter;

public class Global {
    public static User user = new User();

    @Getter
    public static class User {
        public int user_vip;
    }
}
