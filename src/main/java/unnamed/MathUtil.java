package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Numbers, images from bytes, and records: each record store named here holds one record.
 */
public final class MathUtil {
	private static Random random;

	static {
		Static.regClass(62);
		cinitclone();
	}

	public static void cinitclone() {
		random = new Random();
	}

	public static void clears() {
		random = null;
	}

	/** 0 up to n - 1. */
	public static int random(int n) {
		// n must be positive, or nextInt throws.
		return random.nextInt(n);
	}

	public static int abs(int value) {
		// Integer.MIN_VALUE has no positive counterpart and comes back unchanged.
		return value < 0 ? -value : value;
	}

	/** An amount a frame, scaled by the frame pause so that it keeps its speed; 50 ms gives it as it is. */
	public static int step(int amount) {
		// At a 100 ms pause a step of 3 gives 6; at 20 ms it gives 1.
		int scaled = (int) (amount * FrameTimer.delay / 50L);
		// A non-zero amount never rounds down to a standstill, and its sign is kept.
		return scaled == 0 ? (amount < 0 ? -1 : 1) : scaled;
	}

	public static Image createImage(byte[] data) {
		return Image.createImage(data, 0, data.length);
	}

	public static void saveRecord(String name, String value) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			// writeUTF puts a two-byte length before the text, so openRecord's readUTF reads it
			// back.
			new DataOutputStream(bytes).writeUTF(value);
		} catch (IOException e) {
		}
		saveRecord(name, bytes.toByteArray());
	}

	public static void saveRecord(String name, byte[] data) {
		try {
			// The store is created if it is missing.
			RecordStore store = RecordStore.openRecordStore(name, true);
			// Record ids start at 1, so the store's one record is always id 1.
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			// A failed save is only printed; the caller is not told.
			e.printStackTrace();
		}
	}

	/** The record's bytes to read, or null when there is no such record. */
	public static DataInputStream openRecord(String name) {
		try {
			// With false, a missing store throws instead of being created, and the caller gets
			// null.
			RecordStore store = RecordStore.openRecordStore(name, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return new DataInputStream(new ByteArrayInputStream(data));
		} catch (Exception e) {
			return null;
		}
	}
}
