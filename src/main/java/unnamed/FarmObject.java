package unnamed;

/**
 * An animal on the farm: its kind (typeId) and whether it waits for food.
 */
public final class FarmObject extends MapCharacter {
	public short typeId;
	public boolean waiting;

	/**
	 * typeId keys GameData.animals; feeding and the shop both look the kind up there.
	 */
	public FarmObject(int id, String name, short typeId) {
		super(id, name);
		this.typeId = typeId;
	}
}
