/*
 * Carries the data sent to create a booking: basket key, deposit and sales amounts as strings, an
 * option flag, language and sales source codes, the customer contact and the payment. Gson maps
 * each field to the capitalised JSON name in its annotation, so renaming a Java field leaves the
 * JSON key unchanged.
 */
package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.payment.PaymentRequest;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BookingCreateRequest implements Serializable {
    @SerializedName("BasketKey")
    public String basketKey;
    @SerializedName("TotalDeposit")
    public String totalDeposit;
    @SerializedName("SalesAmount")
    public String salesAmount;
    @SerializedName("OptionReservation")
    public boolean optionReservation;
    @SerializedName("BookingLanguageCode")
    public String bookingLanguageCode;
    @SerializedName("SalesSourceCode")
    public String salesSourceCode;
    @SerializedName("CustomerInformation")
    public ContactInformation contactInformation;
    @SerializedName("Payment")
    public PaymentRequest payment;
}
