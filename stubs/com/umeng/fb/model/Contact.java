// Stand-in for the feedback SDK's Contact model: the user's contact entries (type key to value),
// stored as JSON.
package com.umeng.fb.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Contact {
    public Map<String, String> contactMap;

    /** Reads a contact written by toJson; no or unreadable JSON gives a contact without entries. */
    public static Contact fromJson(String json) {
        Contact contact = new Contact();
        if (json == null) {
            return contact;
        }
        try {
            JSONObject entries = new JSONObject(json).optJSONObject("contact");
            if (entries != null) {
                contact.contactMap = new HashMap<>();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    contact.contactMap.put(key, entries.getString(key));
                }
            }
        } catch (JSONException e) {
            contact.contactMap = null;
        }
        return contact;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (contactMap != null) {
                json.put("contact", new JSONObject(contactMap));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
