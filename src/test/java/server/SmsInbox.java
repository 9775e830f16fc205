package server;

/** Test code only: the SMS codes that the stand-in sent, read as the phone that gets them reads them. */
public final class SmsInbox {

    private SmsInbox() {
    }

    /** The code last sent to the number and not used yet; null when there is none. */
    public static String code(VenueServer s, String mobile) {
        return s.smsCodes.get(mobile);
    }
}
