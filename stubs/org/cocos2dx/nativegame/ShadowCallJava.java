/*
 * Stand-in for the native game (C++), which receives CallJava's replies: a Robolectric shadow of
 * CallJava's four native methods. Each reply is printed as "method requestid values" and kept in
 * REPLIES.
 */
package org.cocos2dx.nativegame;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.cpp.CallJava;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CallJava.class)
public class ShadowCallJava {
    public static final List<String> REPLIES = new ArrayList<>();

    private static void reply(String line) {
        System.out.println(line);
        REPLIES.add(line);
    }

    @Implementation
    protected static void nativeCppInt1(int requestid, int value) {
        reply("nativeCppInt1 " + requestid + " " + value);
    }

    @Implementation
    protected static void nativeCppInt2(int requestid, int value1, int value2) {
        reply("nativeCppInt2 " + requestid + " " + value1 + " " + value2);
    }

    @Implementation
    protected static void nativeCppChar1(int requestid, String strData) {
        reply("nativeCppChar1 " + requestid + " " + strData);
    }

    @Implementation
    protected static void nativeCppChar2(int requestid, String strData1, String strData2) {
        reply("nativeCppChar2 " + requestid + " " + strData1 + " " + strData2);
    }
}
