package com.jalmevel.corendonairlines.model.booking;

import x9.b_2;

/**
 * Generated document for one traveller, with its HTML body.
 */
public class DocumentResponse {
    @b_2("Pnr") public String pnr;
    @b_2("TravellerId") public int travellerId;
    @b_2("DocumentType") public int documentType;
    @b_2("Html") public String html;
    @b_2("Email") public String email;
}
