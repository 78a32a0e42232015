/*
 * Holds one material's identity, colours, style, optional state of matter and the set of forms it
 * is generated in. The constructor copies the forms into an EnumSet behind a read-only view, so
 * iteration follows MaterialForm declaration order and later changes to the caller's set never
 * reach this object. withForms builds a new instance through that same constructor, and formId
 * joins the name and the form id into a registry name.
 */
package com.zalletix.material;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import javax.annotation.Nullable;

/** One material and the forms it is generated in. Immutable; {@link #withForms} copies. */
public final class Material {
    private final String name;
    private final String displayName;
    private final String symbol;
    private final int atomicNumber;
    private final int color;
    private final int secondaryColor;
    private final String style;
    /**
     * Null when no state was given; callers must check before use.
     */
    @Nullable private final MaterialState state;
    /**
     * Read-only view over the private EnumSet copy; both forms() and has() read it.
     */
    private final Set<MaterialForm> forms;

    public Material(String name, String displayName, String symbol, int atomicNumber, int color,
                    int secondaryColor, String style, @Nullable MaterialState state, Set<MaterialForm> forms) {
        this.name = name;
        this.displayName = displayName;
        this.symbol = symbol;
        this.atomicNumber = atomicNumber;
        this.color = color;
        this.secondaryColor = secondaryColor;
        this.style = style;
        this.state = state;
        // An EnumSet copy iterates in MaterialForm declaration order.
        EnumSet<MaterialForm> copy = EnumSet.noneOf(MaterialForm.class);
        // Duplicates in the given set collapse, and a null set throws here, as addAll on null
        // does.
        copy.addAll(forms);
        this.forms = Collections.unmodifiableSet(copy);
    }

    /** Lowercase id. */
    public String name() { return name; }

    public String displayName() { return displayName; }

    public String symbol() { return symbol; }

    public int atomicNumber() { return atomicNumber; }

    public int color() { return color; }

    public int secondaryColor() { return secondaryColor; }

    public String style() { return style; }

    @Nullable
    public MaterialState state() { return state; }

    public Set<MaterialForm> forms() { return forms; }

    public boolean has(MaterialForm form) { return forms.contains(form); }

    /** Registry name of one form, e.g. {@code tin_ingot}. */
    public String formId(MaterialForm form) { return name + "_" + form.id(); }

    /** A copy of this material with other forms. */
    public Material withForms(Set<MaterialForm> newForms) {
        // Going through the constructor copies and reorders newForms again, leaving this material
        // untouched.
        return new Material(name, displayName, symbol, atomicNumber, color, secondaryColor, style, state, newForms);
    }
}
