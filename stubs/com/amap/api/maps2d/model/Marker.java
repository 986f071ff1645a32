// Stand-in for the AMap 2D map SDK (map renderer): a marker on the map. The map that added it
// hears of its removal through the remover it was given.
package com.amap.api.maps2d.model;

public final class Marker {

    /**
     * Takes a removed marker off its map.
     */
    public interface Remover {
        void remove(Marker marker);
    }

    private final Remover remover;
    private LatLng position;
    private String title;
    private String snippet;

    public Marker(MarkerOptions options, Remover remover) {
        this.remover = remover;
        this.position = options.getPosition();
        this.snippet = options.getSnippet();
    }

    public void remove() {
        remover.remove(this);
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }
}
