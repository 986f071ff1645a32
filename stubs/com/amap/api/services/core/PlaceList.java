// Part of the stand-in for the AMap search SDK (AMap's geo-search server): the small list of
// places the stand-in answers from, in Shenzhen, where the backend stand-in's seed data is. It is
// not an SDK class. Input tips and POI search match keywords against it; reverse geocoding and the
// location stand-in take the nearest place.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaceList {

    public static class Place {
        public final String id;
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String adCode;
        public final String township;
        public final double latitude;
        public final double longitude;

        Place(String id, String name, String address, String province, String city, String cityCode,
              String district, String adCode, String township, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.adCode = adCode;
            this.township = township;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Province, city, district and township followed by the name, as AMap formats an address.
         */
        public String formatAddress() {
            return province + city + district + township + name;
        }

        public LatLonPoint point() {
            return new LatLonPoint(latitude, longitude);
        }

        /**
         * Whether the place lies in the given city (name, name without 市, city code or district
         * code); an empty city matches every place.
         */
        public boolean inCity(String cityName) {
            if (cityName == null || cityName.trim().isEmpty()) {
                return true;
            }
            String c = cityName.trim();
            return city.equals(c) || city.startsWith(c) || cityCode.equals(c) || adCode.equals(c);
        }

        /**
         * Whether the keyword appears in the name, address, district or township, or the keyword
         * holds the whole name; an empty keyword matches every place.
         */
        public boolean matches(String keyword) {
            if (keyword == null || keyword.trim().isEmpty()) {
                return true;
            }
            String k = keyword.trim().toLowerCase();
            return name.toLowerCase().contains(k) || address.toLowerCase().contains(k)
                    || district.contains(k) || township.contains(k) || k.contains(name.toLowerCase());
        }
    }

    private static final List<Place> PLACES;

    static {
        List<Place> list = new ArrayList<>();
        add(list, "B0001", "深圳湾科技生态园", "高新南十道与科技南路交汇处", "南山区", "440305", "粤海街道", 22.5283, 113.9450);
        add(list, "B0002", "腾讯滨海大厦", "海天二路33号", "南山区", "440305", "粤海街道", 22.5223, 113.9350);
        add(list, "B0003", "深圳大学", "南海大道3688号", "南山区", "440305", "粤海街道", 22.5330, 113.9360);
        add(list, "B0004", "海岸城购物中心", "文心五路33号", "南山区", "440305", "粤海街道", 22.5170, 113.9360);
        add(list, "B0005", "科技园地铁站", "深南大道与科苑路交汇处", "南山区", "440305", "粤海街道", 22.5410, 113.9530);
        add(list, "B0006", "深圳湾公园", "滨海大道", "南山区", "440305", "粤海街道", 22.5120, 113.9490);
        add(list, "B0007", "南头古城", "中山南街", "南山区", "440305", "南头街道", 22.5440, 113.9230);
        add(list, "B0008", "中山公园", "中山园路", "南山区", "440305", "南头街道", 22.5480, 113.9170);
        add(list, "B0009", "南山书城", "南山大道2091号", "南山区", "440305", "南山街道", 22.5230, 113.9240);
        add(list, "B0010", "世界之窗", "深南大道9037号", "南山区", "440305", "沙河街道", 22.5360, 113.9730);
        add(list, "B0011", "欢乐海岸", "白石路东8号", "南山区", "440305", "沙河街道", 22.5240, 113.9850);
        add(list, "B0012", "海上世界", "望海路", "南山区", "440305", "招商街道", 22.4840, 113.9140);
        add(list, "B0013", "深圳市民中心", "福中三路", "福田区", "440304", "莲花街道", 22.5430, 114.0580);
        add(list, "B0014", "华强北步行街", "华强北路", "福田区", "440304", "华强北街道", 22.5460, 114.0850);
        add(list, "B0015", "东门步行街", "东门中路", "罗湖区", "440303", "东门街道", 22.5480, 114.1200);
        PLACES = Collections.unmodifiableList(list);
    }

    private static void add(List<Place> list, String id, String name, String address, String district,
                            String adCode, String township, double latitude, double longitude) {
        list.add(new Place(id, name, address, "广东省", "深圳市", "0755", district, adCode, township,
                latitude, longitude));
    }

    public static List<Place> all() {
        return PLACES;
    }

    /**
     * Places in the city that match the keyword, in list order.
     */
    public static List<Place> search(String keyword, String city) {
        List<Place> result = new ArrayList<>();
        for (Place place : PLACES) {
            if (place.inCity(city) && place.matches(keyword)) {
                result.add(place);
            }
        }
        return result;
    }

    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : PLACES) {
            double d = distance(latitude, longitude, place.latitude, place.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = place;
            }
        }
        return best;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
