/*
 * Gson type adapter that writes nothing when serializing and returns null when deserializing,
 * without reading any tokens from the JsonReader.
 */
package com.solsafen.core.ws.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ShivaEnumAdapter extends TypeAdapter {
        @Override
        public void write(JsonWriter out, Object value) throws IOException {

        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return null;
        }
    }
