/*
 * Keeps a list of pins backed by the "pins" file, loaded once into the public pins field by
 * getInstance. addPin ignores pins already present and removePin ignores absent ones, and each
 * marks the list dirty when it changes it. saveIfChanged writes the file only when dirty is set.
 */
package com.m039.base.library.manager;

import android.content.Context;
import android.util.Log;

import com.m039.base.library.item.PinEntity;

import java.util.LinkedList;

public class PinManager extends LinkedListManager<PinEntity> {
    static int version = 1;
    static PinManager instance = null;

    boolean dirty = false;
    public LinkedList<PinEntity> pins = null;

    public static PinManager getInstance(Context context) {
        if (instance == null) {
            instance = new PinManager();
            instance.upgrade(context);
        }

        if (instance.pins == null) {
            // restore returns a copy, so pins is a separate list from the inherited items field.
            instance.pins = instance.restore(context);
        }

        return instance;
    }

    public void saveIfChanged(Context context) {
        if (dirty) {
            store(context, pins);
        }
    }

    public void addPin(PinEntity pin) {
        Log.d("m039-PinManager", "add: " + pin);

        if (!pins.contains(pin)) {
            // dirty takes the result of add, true for a LinkedList, and saveIfChanged does not
            // reset it.
            dirty = pins.add(pin);
        }
    }

    public void removePin(PinEntity pin) {
        if (pins.contains(pin)) {
            dirty = pins.remove(pin);
        }
    }

    public boolean hasPin(PinEntity pin) {
        return pins.contains(pin);
    }

    @Override
    public String getFileName() {
        return "pins";
    }

    @Override
    protected int getVersion() {
        return version;
    }
}
