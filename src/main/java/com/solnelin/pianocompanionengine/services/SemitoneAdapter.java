package com.solnelin.pianocompanionengine.services;

import java.lang.reflect.Type;

/**
 * Json serialization helper
 */
public class SemitoneAdapter implements b.e.b.s<Semitone>, b.e.b.k<Semitone> {

    @Override
    public b.e.b.l a(Semitone src, Type typeOfSrc, b.e.b.r context) {
        b.e.b.o obj = new b.e.b.o();
        obj.a("value", src.getValue());
        if (src.getAccidental() != null) {
            obj.a("accidental", src.getAccidental().toInt());
        }
        return obj;
    }

    @Override
    public Semitone a(b.e.b.l json, Type typeOfT, b.e.b.j context) {

        b.e.b.o obj = json.c();
        Accidental accidental = null;
        b.e.b.l accidentalJSON = obj.a("accidental");
        if (accidentalJSON != null && !accidentalJSON.g())
        {
            accidental = Accidental.fromInt(accidentalJSON.e().intValue());
        }
        int value = obj.a("value").a();
        return Semitone.Companion.c(value, accidental);
    }
}
