package com.elberex.background.roadwallpaper;

import com.unity3d.ads.UnityAds;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each test runs as on a new process: the static state of AdManager and of the Unity stand-in is put
 * back as the classes loaded it, and what the app prints is kept for the test to read.
 */
public class FreshProcess extends ExternalResource {
    private static final Map<Field, Object> LOADED = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[] {AdManager.class, UnityAds.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        LOADED.put(field, copy(field.get(null)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream out;

    private static Object copy(Object value) {
        return value instanceof List ? new ArrayList<>((List<?>) value) : value;
    }

    /** Ends the process and starts a new one; the app's data stays. */
    public void restart() throws IllegalAccessException {
        for (Map.Entry<Field, Object> loaded : LOADED.entrySet()) {
            loaded.getKey().set(null, copy(loaded.getValue()));
        }
    }

    public String printed() {
        return printed.toString();
    }

    @Override
    protected void before() throws IllegalAccessException {
        restart();
        out = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @Override
    protected void after() {
        System.setOut(out);
    }
}
