package unnamed;

/**
 * A part of an atlas image: which image, where, how big.
 */
public final class ImageRegion {
	/**
	 * srcX, srcY is the top-left corner of the region within its image.
	 */
	public int imageIndex;
	public int srcX;
	public int srcY;
	public int width;
	public int height;
}
