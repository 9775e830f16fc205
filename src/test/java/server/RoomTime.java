package server;

/** Test code only: the venue's staff setting the time left in a room, which the app has no request for. */
public final class RoomTime {

    private RoomTime() {
    }

    public static void set(VenueServer s, String roomId, int minutes) {
        s.first("rooms", r -> VenueServer.str(r, "roomId").equals(roomId))
                .addProperty("expiresAt", System.currentTimeMillis() + minutes * 60000L);
    }
}
