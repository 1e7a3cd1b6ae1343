/*
 * Parses a JSON object's vriSet and paths arrays into lists of Vri and Path2 objects. Each list is
 * presized to its array and left empty, not null, when the array is absent.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VriPathData {
	private List vris;
	private List paths;

	public VriPathData(JSONObject obj) throws JSONException {
		JSONArray vs = obj.optJSONArray("vriSet");
		this.vris = new ArrayList(vs == null ? 0 : vs.length());
		// getJSONObject throws JSONException on a non-object element.
		if (vs != null)
			for (int i = 0; i < vs.length(); ++i)
				vris.add(new Vri(vs.getJSONObject(i)));

		JSONArray ps = obj.optJSONArray("paths");
		this.paths = new ArrayList(ps == null ? 0 : ps.length());
		if (ps != null)
			for (int i = 0; i < ps.length(); ++i)
				paths.add(new Path2(ps.getJSONObject(i)));
	}

	public List getPaths() {
		return paths;
	}

	public List getVris() {
		return vris;
	}
}
