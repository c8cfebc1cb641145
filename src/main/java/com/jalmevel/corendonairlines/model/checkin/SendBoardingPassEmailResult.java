package com.jalmevel.corendonairlines.model.checkin;

/**
 * Boarding pass email gönderme sonucu için model sınıfı.
 */
public class SendBoardingPassEmailResult {
    /**
     * Outcome of the send; hasProblem set to true means the email step failed.
     */
    public BoardingPassEmail data;

    public static class BoardingPassEmail {
        public boolean hasProblem;
    }
}
