/*
 * Converts a Semitone to and from a JSON object holding an integer value and an optional integer
 * accidental; JsonUtils registers it for every Semitone.
 */
package com.solnelin.pianocompanionengine.services;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Json serialization helper
 */
public class SemitoneAdapter implements JsonSerializer<Semitone>, JsonDeserializer<Semitone> {

    @Override
    public JsonElement serialize(Semitone src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        obj.addProperty("value", src.getValue());
        // A null accidental leaves the key out, which deserialize reads back as null.
        if (src.getAccidental() != null) {
            obj.addProperty("accidental", src.getAccidental().toInt());
        }
        return obj;
    }

    @Override
    public Semitone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        JsonObject obj = json.getAsJsonObject();
        Accidental accidental = null;
        JsonElement accidentalJSON = obj.get("accidental");
        // Both an absent key and an explicit JSON null give a null accidental.
        if (accidentalJSON != null && !accidentalJSON.isJsonNull())
        {
            accidental = Accidental.fromInt(accidentalJSON.getAsNumber().intValue());
        }
        // A missing value key makes get return null, so getAsInt throws NullPointerException.
        int value = obj.get("value").getAsInt();
        return Semitone.Companion.findByValue(value, accidental);
    }
}
