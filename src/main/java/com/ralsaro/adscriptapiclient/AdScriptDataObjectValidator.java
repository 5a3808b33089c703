/*
 * Checks that an event data object has a non-empty assetId and a non-empty type, and throws
 * AdScriptException for the first one that is missing.
 */
package com.ralsaro.adscriptapiclient;

public final class AdScriptDataObjectValidator {
    private static final String MSG_MISSING_ASSET_ID = "Missing assetId";
    private static final String MSG_MISSING_TYPE = "Missing type";
    private AdScriptDataObject dataObject;

    /**
     * The catch also receives the AdScriptException thrown just above and passes it on unchanged
     * through sneakyThrow.
     */
    private void checkAssetIdNotEmpty() {
        try {
            if (dataObject.getString("assetId").equals("")) {
                throw new AdScriptException("Missing assetId");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void checkTypeNotEmpty() {
        try {
            if (dataObject.getString("type").equals("")) {
                throw new AdScriptException("Missing type");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void validate(AdScriptDataObject obj) {
        dataObject = obj;

        checkAssetIdNotEmpty();
        checkTypeNotEmpty();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
