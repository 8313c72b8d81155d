/*
 * Routes slash-separated paths to nested command classes found by reflection. dispatchWithData
 * checks and splits the path, and runCommand takes the first segment as the command name and the
 * rest as arguments. findCommandClass resolves the name through a static per-class cache. The
 * command is then built with this worker as its outer instance and run through prepare and then
 * execute. Any failure is logged and yields false.
 */
package com.m039.base.library.worker;

import android.os.Bundle;
import android.util.Log;

import com.m039.base.library.Utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseWorker {

    /**
     * Result and error holder passed through to commands. The error calls reuse the plain fields:
     * value holds the error text, level holds the resource id and name is the error code.
     */
    public static class Data {
        String name = null;
        String value = null;
        int count = 0;
        int level = 0;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getValue() {
            return value;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Overwrites rather than accumulates, so a second call replaces the first text.
         */
        public void addError(String text) {
            value = text;
        }

        public void addError(int resId) {
            level = resId;
        }

        public void clearErrors() {
            reset();
        }

        public String getError() {
            return value;
        }

        public String getErrorCode() {
            return name;
        }

        public void reset() {
            value = null;
            name = null;
            level = 0;
            count = 0;
        }
    }

    /**
     * Subclasses must be declared directly inside the worker's runtime class and must have a
     * constructor that takes that worker, as an inner class's implicit constructor does.
     */
    public static abstract class Command {
        String[] args;
        Map<String, String> params = new HashMap<>();
        Data data = null;

        /**
         * The args exclude the command name, so for the path "news" this is null.
         */
        String getAction() {
            return getArg(0);
        }

        /**
         * An index past the given args reads as null.
         */
        String getArg(int index) {
            return index < args.length ? args[index] : null;
        }

        void setArgs(String[] args) {
            this.args = args;
        }

        public void putParam(String param, String value) {
            params.put(param, value);
        }

        public boolean execute(Bundle data, Data userData) {
            boolean result = false;

            // userData is stored only after prepare passes; when preparation fails, execute
            // returns false and execute() is never called.
            if (prepare(data)) {
                this.data = userData;

                result = execute();
            }
            return result;
        }

        abstract boolean prepare(Bundle params);

        abstract boolean execute();
    }

    static class Error {
        static IllegalArgumentException create(String[]... pairs) {
            // The cast makes the array of pairs the varargs array itself, so each pair becomes one
            // element.
            return newUsageError((Object[]) pairs);
        }

        static IllegalArgumentException newException(String text) {
            return new IllegalArgumentException(text);
        }

        static IllegalArgumentException newParameterError(String[] three) {
            return new IllegalArgumentException("\nUse parameters:\n  " +
                    three[0] + "  " + three[1]);
        }

        /**
         * A String[] element prints its first two entries and must have at least two. Any other
         * element prints via toString. The last newline is then removed. For example,
         * {"-a","name"} gives "\nUse parameters:\n  -a  name".
         */
        static IllegalArgumentException newUsageError(Object... three) {
            StringBuilder sb = new StringBuilder();

            sb.append("\nUse parameters:\n");

            for (int index = 0; index < three.length; index++) {
                Object triplet = three[index];

                if (triplet instanceof String[]) {
                    String[] t = (String[]) triplet;
                    sb.append("  " + t[0] + "  " + t[1] + "\n");
                } else {
                    sb.append("  " + triplet + "\n");
                }
            }

            sb.delete(sb.length() - 1, sb.length());

            return new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Shared by all worker instances and keyed by runtime class. It is filled the first time each
     * class is looked up.
     */
    static Map<Class<?>, Map<String, Class<?>>> commandCache = new HashMap<>();

    public BaseWorker() {
    }

    public boolean dispatch(String what, Bundle data) {
        return dispatchWithData(what, data, null);
    }

    public boolean dispatchWithData(String what, Bundle data, Data tempData) {

        // A null argument throws instead of returning false.
        if (what == null || data == null) {
            throw Error.newException(String.format("what or bundle should be not null, %s:%s", what, data));
        }

        // Only one leading slash is stripped. For example, "/news/list/5" becomes "news/list/5"
        // and splits to ["news","list","5"].
        what = what != null && what.startsWith("/") ? what.substring(1) : what;

        String[] two = what.split("\\/");

        // split drops trailing empty strings, so "a/b/" gives two segments. "a/b/c/d" has four
        // segments and throws.
        if (two.length < 1 || two.length > 3) {
            throw Error.newException("Something wrong with the 'what' argument");
        }

        return runCommand(two, data, tempData);
    }

    /*
     * Maps the lower-cased prefix of each nested "*Command" class to that class,
     * cached per worker class.
     */
    private Class<?> findCommandClass(Class<?> aClass, String command) {
        String postfix = "Command";
        Map<String, Class<?>> commandClasses = commandCache.get(aClass);

        if (commandClasses == null) {
            commandClasses = new HashMap<>();

            Log.d("dev-BaseWorker", "declaredClasses:" + Arrays.toString(aClass.getClasses()));

            for (Class<?> clazz : aClass.getDeclaredClasses()) {
                String name = clazz.getSimpleName();
                // The base Command class is skipped. For example, "LoadFeedCommand" is keyed as
                // "loadfeed". The path segment is not lower-cased, so it must already match.
                if (!name.endsWith(postfix) || name.equals("Command")) {
                    continue;
                }

                commandClasses.put(
                        name.substring(0, name.length() - postfix.length()).toLowerCase(Locale.ENGLISH),
                        clazz);
            }

            // These two names are dropped, so classes with those prefixes cannot be dispatched.
            commandClasses.remove("server");
            commandClasses.remove("cover");

            // An empty map is cached too, so reflection runs once per worker class.
            commandCache.put(aClass, commandClasses);

            Log.d("dev-BaseWorker", Utils.mapToString("Commands finded", commandCache));
        }

        return commandClasses.get(command);
    }

    protected boolean runCommand(String[] three, Bundle data, Data tempData) {
        boolean result = false;

        // The command name is dropped. For example, ["news","list","5"] yields the args
        // ["list","5"].
        String[] other = new String[three.length - 1];

        for (int index = 0; index < other.length; index++) {
            other[index] = three[index + 1];
        }

        // An unknown name makes commandClass null. The resulting exception, like any thrown by
        // prepare or execute, is logged here and the call returns false.
        try {
            Class<?> commandClass = findCommandClass(getClass(), three[0]);
            Command cmd = (Command) commandClass.getDeclaredConstructor(getClass()).newInstance(this);
            cmd.setArgs(other);
            result = cmd.execute(data, tempData);
        } catch (Exception e) {
            Log.wtf("dev-BaseWorker", "grab", e);
        }

        return result;
    }
}
