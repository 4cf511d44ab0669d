/*
 * Event carrying an integer code, set once through the generated constructor.
 */
package com.example.fanyu.base;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class BaseEvent<T> {
    public final int code;
}
