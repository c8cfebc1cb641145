package com.jalmevel.corendonairlines.model.booking;

import com.jalmevel.corendonairlines.model.payment.PaymentRequest;

import java.io.Serializable;

import x9.b_2;

/**
 * Payload for creating a booking; each field is annotated with the key name it is sent under.
 */
public class BookingCreateRequest implements Serializable {
    @b_2("BasketKey")
    public String basketKey;
    @b_2("TotalDeposit")
    public String totalDeposit;
    @b_2("SalesAmount")
    public String salesAmount;
    @b_2("OptionReservation")
    public boolean optionReservation;
    @b_2("BookingLanguageCode")
    public String bookingLanguageCode;
    @b_2("SalesSourceCode")
    public String salesSourceCode;
    @b_2("CustomerInformation")
    public ContactInformation contactInformation;
    @b_2("Payment")
    public PaymentRequest payment;
}
