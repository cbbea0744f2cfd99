package com.pelvinex.internal;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The problems found in a merchant's payment info. toString lists them, one a line.
 */
public final class MappingResult {

    private final List<String> errors = new ArrayList<>();

    void addError(String error) {
        errors.add(error);
    }

    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    @Override
    public String toString() {
        return TextUtils.join("\n", errors);
    }
}
