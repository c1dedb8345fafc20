/*
 * Holds one train's data as parsed by Gson. This covers number, mode, company, code, circulation,
 * origin and destination, departure and arrival values kept as strings, flags for messages and
 * accessibility, and a list of reservation entries. Nothing here parses or checks the values:
 * callers read the raw strings through getters and may replace them through setters.
 */
package com.solsafen.core.ws.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Train {

    /**
     * Filled from the JSON key "has_message", read with gethasMessage and written with
     * hasMessage(boolean).
     */
    @SerializedName("has_message")
    private boolean hasMessage;

    @SerializedName("mode")
    private String mode;

    @SerializedName("numero")
    private String numero;


    /**
     * Arrival, departure and the departure event stay in whatever text form the JSON sends; no
     * time conversion happens in this class.
     */
    @SerializedName("arrival")
    private String arrival;

    @SerializedName("circulation")
    private String circulation;

    @SerializedName("code")
    private String code;

    @SerializedName("company")
    private String company;

    @SerializedName("departure")
    private String departure;

    @SerializedName("departure_event")
    private String departureEvent;

    @SerializedName("destination")
    private String destination;

    /**
     * Stays false when the JSON omits the "adapted" key.
     */
    @SerializedName("adapted")
    private boolean adapted;

    @SerializedName("origine")
    private String origine;
    /**
     * May be null when the key is missing; getReservations returns this list itself rather than a
     * copy.
     */
    @SerializedName("reservations")
    private ArrayList<ReservationObject> reservations;

    public boolean gethasMessage() {
        return this.hasMessage;
    }

    public String getArrival() {
        return arrival;
    }

    public String getCirculation() {
        return circulation;
    }

    public String getCode() {
        return code;
    }

    public String getCompany() {
        return company;
    }

    public String getDeparture() {
        return this.departure;
    }

    public String getDepartureEvent() {
        return this.departureEvent;
    }

    public String getDestination() {
        return destination;
    }

    public String getMode() {
        return mode;
    }

    public String getNumero() {
        return numero;
    }

    public String getOrigine() {
        return origine;
    }

    public ArrayList<ReservationObject> getReservations() {
        return reservations;
    }

    public boolean isAdapted() {
        return adapted;
    }

    /**
     * Setter for the message flag that gethasMessage reads.
     */
    public void hasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }


    public void setAdapted(boolean adapted) {
        this.adapted = adapted;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setCirculation(String circulation) {
        this.circulation = circulation;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public void setDepartureEvent(String departureEvent) {
        this.departureEvent = departureEvent;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public void setOrigine(String origine) {
        this.origine = origine;
    }

    public void setReservations(ArrayList<ReservationObject> reservations) {
        this.reservations = reservations;
    }

    /**
     * One reservation entry. Its JSON key "class" is stored as category because class is a Java
     * keyword, and applicable stays false when the key is absent.
     */
    public class ReservationObject {

        @SerializedName("applicable")
        private boolean applicable;

        @SerializedName("class")
        private String category;

        @SerializedName("name")
        private String name;

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        public boolean isApplicable() {
            return applicable;
        }

        public void setApplicable(boolean applicable) {
            this.applicable = applicable;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
