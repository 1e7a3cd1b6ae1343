/*
 * A feedback text tied to an item name and an item id, with its row id. itemId is a boxed Long and
 * may be null; the fields are set once in the constructor.
 */
package nl.lanbetec;

public class Feedback {
	private long rowId;
	private String item;
	private Long itemId;
	private String feedback;

	public Feedback(long rowId, String item, Long itemId, String feedback) {
		this.rowId = rowId;
		this.item = item;
		this.itemId = itemId;
		this.feedback = feedback;
	}

	public long getRowId() {
		return rowId;
	}

	public String getItem() {
		return item;
	}

	public Long getItemId() {
		return itemId;
	}

	public String getFeedback() {
		return feedback;
	}
}
