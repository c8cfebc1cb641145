package com.jalmevel.corendonairlines.model.checkin;

/**
 * Boarding pass email gönderme isteği için model sınıfı.
 */
public class SendBoardingPassEmailRequest {
    /**
     * Address the boarding pass is sent to, and the key of the boarding pass.
     */
    public String email;
    public String key;
}
