/*
 * Subclass of AppContainer whose protected constructor passes null to the superclass constructor.
 */
package io.jaldafen.android;

import app.lifecycle.AppContainer;

public class Carrot extends AppContainer {
    protected Carrot() {
        super(null);
    }
}
