// Stand-in for the AMap search SDK (AMap's geo-search server): result of a forward geocode
// (address to point). The app asks for none, so it carries nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
