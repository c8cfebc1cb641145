/*
 * Holds a document returned for a PNR and traveller: its numeric type, its HTML content and an
 * email address.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.google.gson.annotations.SerializedName;

public class DocumentResponse {
    @SerializedName("Pnr") public String pnr;
    @SerializedName("TravellerId") public int travellerId;
    @SerializedName("DocumentType") public int documentType;
    @SerializedName("Html") public String html;
    @SerializedName("Email") public String email;
}
