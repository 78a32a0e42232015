/*
 * Reads single materials-file entries through MaterialJson with a lenient Gson, which accepts
 * unquoted keys and single quotes, and checks how each entry becomes a Material. The cases cover
 * trimming and lowercasing the name, colour parsing and its fallbacks, style and secondary-colour
 * defaults, and dropping unknown forms. An entry with no name, or with no valid form left, gives
 * null.
 */
package com.zalletix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.GsonBuilder;
import com.zalletix.data.MaterialJson;
import com.zalletix.material.Material;
import com.zalletix.material.MaterialForm;

import java.util.Set;

import org.junit.jupiter.api.Test;

class MaterialJsonTest {
    /** One entry of a materials file, read with a lenient Gson as the loader reads it. */
    private static Material read(String entry) {
        return new GsonBuilder().setLenient().create()
                .fromJson("{materials: [" + entry + "]}", MaterialJson.class).materials.get(0).toMaterial();
    }

    @Test
    void anEntryBecomesAMaterial() {
        // ' Tin ' gives the id tin and the display name Tin; with no secondaryColor the primary is
        // reused, and with no style the style is metallic.
        Material tin = read("{name: ' Tin ', color: '#D4DCE0', forms: ['ingot', ' Block ']}");
        assertEquals("tin", tin.name());
        assertEquals("Tin", tin.displayName());
        assertEquals(0xD4DCE0, tin.color());
        assertEquals(0xD4DCE0, tin.secondaryColor());
        assertEquals("metallic", tin.style());
        assertEquals(Set.of(MaterialForm.INGOT, MaterialForm.BLOCK), tin.forms());
    }

    @Test
    void badEntriesAreSkippedAndBadValuesFallBack() {
        assertNull(read("{forms: ['ingot']}"));
        assertNull(read("{name: 'x', forms: ['sword']}"));
        assertEquals(Set.of(MaterialForm.DUST), read("{name: 'x', forms: ['sword', 'dust']}").forms());
        // A primary colour that does not parse falls back to white.
        assertEquals(0xFFFFFF, read("{name: 'x', color: '#GGGGGG', forms: ['dust']}").color());
        // '#1234' is not a valid colour, so secondaryColor falls back to the primary 0x112233
        // rather than to white.
        assertEquals(0x112233, read("{name: 'x', color: '#112233', secondaryColor: '#1234', forms: ['dust']}")
                .secondaryColor());
    }
}
