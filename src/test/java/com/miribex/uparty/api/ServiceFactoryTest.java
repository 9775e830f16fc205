package com.miribex.uparty.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.miribex.uparty.api.response.EnterRoomResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import com.miribex.uparty.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Entering room A01 with its code; room and store come under the keys ktvRoom and ktvStore. */
    @Test
    public void entersRoomByCodeThroughTheSetting() {
        EnterRoomResponse reply = ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single();

        assertTrue(reply.isSuccess());
        assertEquals("A01", reply.room.roomName);
        assertTrue(reply.room.expiresInMillis > 0);
        assertEquals(1, reply.store.storeId);
    }

    /** A wrong code and an unknown room come back with a failure resultCode and its message. */
    @Test
    public void failedEntryIsNotSuccess() {
        EnterRoomResponse wrongCode = ServiceFactory.getKtvService().enterRoom("101", "0000", 1).toBlocking().single();
        EnterRoomResponse noRoom = ServiceFactory.getKtvService().enterRoom("999", "1234", 1).toBlocking().single();

        assertFalse(wrongCode.isSuccess());
        assertFalse(wrongCode.isRoomNotJoinable());
        assertFalse(wrongCode.message.isEmpty());
        assertFalse(noRoom.isSuccess());
        assertTrue(noRoom.isRoomUnavailable());
        assertEquals(null, noRoom.room);
    }
}
