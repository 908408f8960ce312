/*
 * Plain holder for one airport's values. Gson fills it through its fields, and the getters return
 * those values unchanged.
 */
package com.gardarel.airports.status.tracker.booking.Models;

/**
 * One airport as read by Gson from assets/airports.json; the field names are its keys.
 */
public class AirportModel {

    /**
     * Field names must match the JSON keys exactly, because there are no annotations or setters.
     * Every value is a String, numeric ones such as elev and lat included, and a key missing from
     * an entry leaves its field null.
     */
    private String name, code, city, carriers, country, direct_flights, elev, email, icao, lat, lon,
            phone, runway_length, state, url, woeid, type, tz;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }

    public String getCarriers() {
        return carriers;
    }

    public String getCountry() {
        return country;
    }

    public String getDirect_flights() {
        return direct_flights;
    }

    public String getElev() {
        return elev;
    }

    public String getEmail() {
        return email;
    }

    public String getIcao() {
        return icao;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPhone() {
        return phone;
    }

    public String getRunway_length() {
        return runway_length;
    }

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getWoeid() {
        return woeid;
    }

    public String getType() {
        return type;
    }

    public String getTz() {
        return tz;
    }
}
