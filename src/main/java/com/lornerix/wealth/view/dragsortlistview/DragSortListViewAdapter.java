/*
 * Adapter for a reorderable ListView whose rows are text, video thumbnails or images, all taken
 * from AdapterBean items. The list it holds is the caller's own list, not a copy. Edits, moves and
 * deletes therefore change what the caller sees through getDatas. Every row is inflated again on
 * each getView, and click and long-press listeners capture the position at bind time. After each
 * structural change the adapter calls notifyDataSetChanged, so the captured positions match the
 * list again.
 */
package com.lornerix.wealth.view.dragsortlistview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.lornerix.wealth.R;
import com.lornerix.wealth.view.dialog.CommonDialog;

import java.util.List;

public class DragSortListViewAdapter extends BaseAdapter {
	private int currentCount;
	private int maxCount;
	private Context context;
	private LayoutInflater inflater;
	private List<AdapterBean> datas;
	private int invisblePosition = -1;
	private int dragSrcPosition = -1;
	private OnItemClickListener onItemClickListener;

	/**
	 * The list is kept by reference, and moveItem, deleteDialog and text edits all change it in
	 * place.
	 */
	public DragSortListViewAdapter(Context context, List<AdapterBean> datas) {
		this.context = context;
		this.datas = datas;
		inflater = LayoutInflater.from(context);
	}

	public void setNewData(List<AdapterBean> data) {
		this.datas = data;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return (datas != null && datas.size() > 0) ? datas.size() : 0;
	}

	/**
	 * Removing first and then inserting at dstPosition puts the item at dstPosition in the final
	 * list. For example, [A,B,C,D] with src 0 and dst 2 becomes [B,C,D] and then [B,C,A,D]. Both
	 * indices must be valid for the list.
	 */
	public void moveItem(int srcPosition, int dstPosition) {
		if(srcPosition == dstPosition){
			// Even when nothing moves, the adapter still refreshes so the dragged row is drawn
			// again.
			notifyDataSetChanged();
		}else{
			//移动拖动条目的位置
			AdapterBean movingItem = datas.get(srcPosition);
			datas.remove(srcPosition);
			datas.add(dstPosition,movingItem);
			notifyDataSetChanged();

		}

	}

	public List<AdapterBean> getDatas(){
		 return datas;
	}
	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	public void setDragSrcPosition(int dragSrcPosition) {
		this.dragSrcPosition = dragSrcPosition;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each row starts with fresh views and listeners. This keeps
		// a TextWatcher from being added twice to a recycled EditText.
		View itemView = inflater.inflate(R.layout.item_dragsort_listview, parent, false);
		EditText titleTextView = (EditText) itemView.findViewById(R.id.tv_title);
		VideoView view = (VideoView) itemView.findViewById(R.id.video);
		ImageView img = (ImageView) itemView.findViewById(R.id.img);
		ImageView img_video = (ImageView) itemView.findViewById(R.id.img_video);
		RelativeLayout rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);
		AdapterBean bean = datas.get(position);
		final String type = bean.getType();
		final String url = bean.getName();
		titleTextView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				// 如果父容器拦截就不会收到后面的事件导致无法编辑EditText的文本数据
				v.getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false lets the EditText handle the touch itself, for focus and the
				// cursor, after it has stopped the parent from intercepting.
				return false;
			}
		});
		titleTextView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String s1 = s.toString();
				// Every change is written straight back into the bean's name. The caller's list
				// therefore holds the edited text without any save step.
				bean.setName(s1);
				currentCount = s.length();

			}
		});
		// Type "1" is a text row that shows the name. Type "3" is a video row that shows a
		// thumbnail loaded from the name as a URL. Any other type is shown as an image loaded from
		// that URL. Any type needs a non-null value here.
		if (type.equals("1")) {

			titleTextView.setVisibility(View.VISIBLE);
			titleTextView.setText(bean.getName());
			rl_video.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
		} else if(type.equals("3")){
			titleTextView.setVisibility(View.INVISIBLE);
			rl_video.setVisibility(View.VISIBLE);
			Glide.with(context).load(url).error(R.mipmap.default_image).into(img_video);
			img.setVisibility(View.GONE);
		}else{
			titleTextView.setVisibility(View.INVISIBLE);
			rl_video.setVisibility(View.GONE);
			img.setVisibility(View.VISIBLE);
			Glide.with(context).load(url).error(R.mipmap.default_image).into(img);
		}
		titleTextView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returning false leaves the long press unconsumed by this listener. The same
				// pattern is used for the image and video views below.
				toDeleteDialog(position);
				return false;
			}
		});
		img.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				toDeleteDialog(position);
				return false;
			}
		});
		rl_video.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				toDeleteDialog(position);
				return false;
			}
		});
		titleTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks on all three views go to the same callback with the bound position. A
				// listener must be set before rows can be tapped.
				onItemClickListener.onItemClick(v,position);
			}
		});
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClick(v,position);
			}
		});
		rl_video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClickListener.onItemClick(v,position);
			}
		});
		return itemView;
	}

	/**
	 * Asks for confirmation before deleting the row at position. The index is the one captured
	 * when the row was bound, so it is still correct as long as no other change has happened since
	 * the list last refreshed.
	 */
	private void toDeleteDialog(final int position){
		CommonDialog.Builder builder = new CommonDialog.Builder(context);
		builder.setMessage("是否删除此项？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Removing from the shared list and then refreshing rebinds every row, so the
				// positions captured by later listeners shift down past the deleted item.
				datas.remove(position);
				notifyDataSetChanged();

				dialog.dismiss();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		CommonDialog commonDialog = builder.create();
		// Touching outside the dialog closes it without deleting anything, the same as cancel.
		commonDialog.setCanceledOnTouchOutside(true);
		commonDialog.show();
	}

	public interface OnItemClickListener {
		void onItemClick(View v, int position);
		void onItemLongClick(View v, int position);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}


	public void setInvisblePosition(int invisblePosition) {
		this.invisblePosition = invisblePosition;
	}
}
