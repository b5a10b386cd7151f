package com.s.xxsquare.circle;

import com.s.xxsquare.AppTestSupport;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import standin.server.Store;

/** The stand-in server's four circles, and the ones a user has joined there. */
final class Circles {
    static final long LOCAL = 1, REAL_PERSON = 2, PHOTO = 3, VIP = 4;

    private Circles() {
    }

    @SuppressWarnings("unchecked")
    static Set<Long> joined(Store.User u) throws Exception {
        Field f = Store.User.class.getDeclaredField("channels");
        f.setAccessible(true);
        synchronized (AppTestSupport.server().store()) {
            return new TreeSet<>((Set<Long>) f.get(u));
        }
    }
}
