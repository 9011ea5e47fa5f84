/*
 * Pairs an image with its size, frame count, version and raw bytes.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class SpriteData {
	public Image image;
	public short version;
	public short width;
	public short height;
	public short frames;
	public byte[] data;
}
