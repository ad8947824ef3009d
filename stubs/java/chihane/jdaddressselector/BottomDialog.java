// Stand-in for the JDAddressSelector library dialog: a bottom sheet that walks province, city, county and street over the address data in the app asset "address.json".
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * The address data is a JSON array of provinces; each entry has "name", an optional "id" and its
 * lower level under "cities", "counties" and "streets" in turn. Choosing an entry without a lower
 * level ends the selection.
 */
public class BottomDialog extends Dialog {

    public static final String ASSET_NAME = "address.json";

    private static final String[] CHILD_KEYS = {"cities", "counties", "streets"};
    private static final int LEVELS = 4;

    private final TextView[] tabs = new TextView[LEVELS];
    private final Node[] chosen = new Node[LEVELS];
    private final List<Node> provinces;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private List<Node> shown = Collections.emptyList();
    private int level;
    private OnAddressSelectedListener listener;

    public BottomDialog(Context context) {
        super(context);
        provinces = load(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(context, 12);
        for (int i = 0; i < LEVELS; i++) {
            final int target = i;
            TextView tab = new TextView(context);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(target);
                }
            });
            tabs[i] = tab;
            tabRow.addView(tab);
        }
        root.addView(tabRow);

        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(shown.get(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 300)));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showLevel(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void choose(Node node) {
        chosen[level] = node;
        for (int i = level + 1; i < LEVELS; i++) {
            chosen[i] = null;
        }
        if (level + 1 < LEVELS && !node.children.isEmpty()) {
            showLevel(level + 1);
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onAddressSelected(
                    chosen[0] == null ? null : chosen[0].as(new Province()),
                    chosen[1] == null ? null : chosen[1].as(new City()),
                    chosen[2] == null ? null : chosen[2].as(new County()),
                    chosen[3] == null ? null : chosen[3].as(new Street()));
        }
    }

    /** Lists the entries of one level; the tabs show the choices above it. */
    private void showLevel(int target) {
        if (target > 0 && chosen[target - 1] == null) {
            return;
        }
        level = target;
        shown = target == 0 ? provinces : chosen[target - 1].children;
        List<String> names = new ArrayList<>();
        for (Node node : shown) {
            names.add(node.name);
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < LEVELS; i++) {
            TextView tab = tabs[i];
            if (i < target) {
                tab.setText(chosen[i].name);
                tab.setVisibility(View.VISIBLE);
                tab.setTextColor(Color.DKGRAY);
            } else if (i == target) {
                tab.setText("请选择");
                tab.setVisibility(View.VISIBLE);
                tab.setTextColor(Color.RED);
            } else {
                tab.setVisibility(View.GONE);
            }
        }
    }

    private static List<Node> load(Context context) {
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return parse(new JSONArray(bytes.toString("UTF-8")), 0);
        } catch (IOException | JSONException e) {
            return Collections.emptyList();
        }
    }

    private static List<Node> parse(JSONArray array, int depth) {
        List<Node> nodes = new ArrayList<>();
        if (array == null) {
            return nodes;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                continue;
            }
            Node node = new Node();
            node.id = item.optInt("id", i + 1);
            node.name = item.optString("name", "");
            node.children = depth < CHILD_KEYS.length
                    ? parse(item.optJSONArray(CHILD_KEYS[depth]), depth + 1)
                    : Collections.<Node>emptyList();
            nodes.add(node);
        }
        return nodes;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private static final class Node {
        int id;
        String name;
        List<Node> children;

        Province as(Province p) {
            p.id = id;
            p.name = name;
            return p;
        }

        City as(City c) {
            c.id = id;
            c.name = name;
            return c;
        }

        County as(County c) {
            c.id = id;
            c.name = name;
            return c;
        }

        Street as(Street s) {
            s.id = id;
            s.name = name;
            return s;
        }
    }
}
