/*
 * Lets a list adapter report a tapped position to its owning dialog.
 */
package com.tortatia.android.dialog.SelectTime;

interface ClickCallback {
    void callback(SimpleTextAdapter adapter, int position);
}
