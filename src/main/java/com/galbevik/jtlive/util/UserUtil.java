/*
 * Holds a single static isLogin method whose body is empty.
 */
package com.galbevik.jtlive.util;

public class UserUtil {
    public static  void isLogin() {
    }
}
