/*
 * Runs a two-pane category screen, with category names in a left list and their items in a right
 * list. initView creates the presenter, sets up both lists and requests the category data.
 * onHdkClassify then adds a leading "all" category holding every item and fills both lists.
 * Tapping a left entry scrolls the right list by way of the static MAP, and scrolling the right
 * list moves the left selection by way of cidMap. leftPosition carries a tap from the click
 * handler into the next scroll callback.
 */
package com.norsatra.rebate.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norsatra.rebate.R;
import com.norsatra.rebate.adapter.ClassifyLeftAdapter;
import com.norsatra.rebate.adapter.ClassifyRightAdapter;
import com.norsatra.rebate.base.BaseMvpFragment;
import com.norsatra.rebate.network.NetHeader;
import com.norsatra.rebate.network.hdk.classify.HdkClassify;
import com.norsatra.rebate.network.hdk.classify.HdkClassifyContract;
import com.norsatra.rebate.network.hdk.classify.HdkClassifyPresenter;
import com.norsatra.rebate.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseMvpFragment<HdkClassifyPresenter>
		implements HdkClassifyContract.View  {
	@BindView(R.id.classify_left)
	RecyclerView recyclerLeft;
	@BindView(R.id.classify_right)
	RecyclerView recyclerRight;

	private ClassifyLeftAdapter classifyLeftAdapter;
	private ClassifyRightAdapter classifyRightAdapter;
	private int leftPosition;
	private int rightPosition;

	private List<HdkClassify.GeneralClassify> classifyLeftList = new ArrayList<>();
	private List<HdkClassify.GeneralClassify> classifyRightList = new ArrayList<>();

	private HdkClassify hdkClassify;

	private int cid_value = 0;

	/**
	 * Maps each category cid, as a string, to its left-list position as a string, including the
	 * "all" entry at "0".
	 */
	private Map<String, String> cidMap = new HashMap<>();
	public static Map<String, Object> MAP = new HashMap<>(16);

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		presenter = new HdkClassifyPresenter();
		presenter.attachView(this);

		initRecyclerLeft();
		initRecyclerRight();

		// Passing false turns off the loading flag on the request header.
		getHdkClassify(false);
	}

	@Override
	public void initData() {

	}

	@Override
	public int initResId() {
		return R.layout.fragment_classify;
	}

	@Override
	public void showLoading() {
		show();
	}

	@Override
	public void hideLoading() {
		hide();
	}

	@Override
	public void onError(Throwable e) {
		LogUtils.e("Classify-->onError:" + e.toString());
	}

	@Override
	public void onHdkClassify(HdkClassify hdkClassify) {
		LogUtils.i("Classify-->onHdkClassify:" + hdkClassify.toString());

		// The same response object is changed in place and returned, so the field and both lists
		// share it.
		this.hdkClassify = hdkClassifyData(hdkClassify);
		setRecyclerLeft(this.hdkClassify);
		setRecyclerRight(this.hdkClassify);
	}

	/**
	 * 初始化左侧
	 */
	private void initRecyclerLeft() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerLeft.setLayoutManager(layoutManager);
		classifyLeftAdapter = new ClassifyLeftAdapter(mContext, R.layout.classify_left_item, classifyLeftList);
		recyclerLeft.setAdapter(classifyLeftAdapter);
	}

	private void setRecyclerLeft(HdkClassify hdkClassify) {
		if (null == hdkClassify) {
			return;
		}

		// Restarts numbering so positions match list order; with cids 5 and 7 after "all" (cid
		// 99), cidMap becomes {99:0, 5:1, 7:2}.
		cid_value = 0;
		for (HdkClassify.GeneralClassify classify : hdkClassify.getGeneral_classify()) {
			cidMap.put(String.valueOf(classify.getCid()), String.valueOf(cid_value));
			cid_value++;
		}

		classifyLeftList.addAll(hdkClassify.getGeneral_classify());

		// Starts with the "all" entry selected.
		classifyLeftAdapter.setSelectedPosition(0);
		classifyLeftAdapter.setOnItemChildClickListener((adapter, view, left_position) -> {
			// Position 0 is the "all" entry, which has no MAP entry, so it scrolls straight to the
			// top instead of calling getMapValue.
			int right_position = left_position == 0 ? 0 : getMapValue(left_position);

			this.leftPosition = left_position;

			classifyLeftAdapter.setSelectedPosition(left_position);
			classifyLeftAdapter.notifyDataSetChanged();

			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerRight.getLayoutManager();
			linearLayoutManager.scrollToPositionWithOffset(right_position, 0);
		});
	}

	/**
	 * 初始化右侧
	 */
	private void initRecyclerRight() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		recyclerRight.setLayoutManager(layoutManager);
		classifyRightAdapter = new ClassifyRightAdapter(mContext, classifyRightList);
		recyclerRight.setAdapter(classifyRightAdapter);

		recyclerRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int right_position;

				LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerRight.getLayoutManager();
				// The last visible item position decides which category the left list highlights.
				right_position = linearLayoutManager.findLastVisibleItemPosition();

				// Stops early when the last visible position is unchanged, so small scrolls do
				// nothing more.
				if (rightPosition != right_position) {
					rightPosition = right_position;
				} else {
					return;
				}

				int cid;
				if (leftPosition != 0) {
					// A tap was just made: the cid comes from that category's first item in the
					// flattened "all" list, and leftPosition is reset so later scrolls follow the
					// visible position.
					cid = classifyRightList.get(0).getData().get(getMapValue(leftPosition)).getCid();
					leftPosition = 0;
				} else {
					cid = classifyRightList.get(0).getData().get(right_position).getCid();
				}

				if (leftPosition == cid) {
					return;
				}

				// cidMap stays empty until the first response arrives.
				if (cidMap.size() != 0) {
					classifyLeftAdapter.setSelectedPosition(Integer.valueOf(cidMap.get(String.valueOf(cid))));
				}
			}
		});
	}

	private void setRecyclerRight(HdkClassify hdkClassify) {
		if (null == hdkClassify) {
			return;
		}

		// Only the first response fills this list; later calls pass the existing list to the
		// adapter again.
		if (classifyRightList.size() == 0) {
			classifyRightList.addAll(hdkClassify.getGeneral_classify());
		}

		classifyRightAdapter.setClassifies(classifyRightList);
	}

	private void getHdkClassify(boolean isDialog) {
		NetHeader header = new NetHeader(mContext);
		header.setLoading(isDialog);
		presenter.hdkClassify(header);
	}

	private HdkClassify hdkClassifyData(HdkClassify hdkClassify) {
		List<HdkClassify.GeneralClassify.Data> dataList = new ArrayList<>();
		int index = 0;
		MAP.clear();
		// Builds the flattened item list; with cid 5 holding 3 items and cid 7 holding 2, MAP
		// becomes {5:0, 7:3} and the "all" list gets 5 items.
		for (int i = 0; i < hdkClassify.getGeneral_classify().size(); i++) {
			HdkClassify.GeneralClassify classify = hdkClassify.getGeneral_classify().get(i);
			for (int j = 0; j < classify.getData().size(); j++) {
				HdkClassify.GeneralClassify.Data data = classify.getData().get(j);
				// Stamps each item with its category cid so the scroll listener can read the cid
				// from the flattened list.
				data.setCid(classify.getCid());
				// MAP is static, so it outlives this fragment; it is rebuilt for each response, and
				// only the first index seen for a cid in it is kept.
				if (null == MAP.get(String.valueOf(classify.getCid()))) MAP.put(String.valueOf(classify.getCid()), index);
				index++;
			}

			dataList.addAll(classify.getData());
		}

		HdkClassify.GeneralClassify classify = new HdkClassify.GeneralClassify();
		classify.setMain_name(mContext.getString(R.string.all));
		classify.setCid(99);
		classify.setData(dataList);

		// Putting "all" at index 0 moves every real category down one place, matching the
		// left-list positions.
		hdkClassify.getGeneral_classify().add(0, classify);

		return hdkClassify;
	}

	private int getMapValue(int leftPosition) {

		if (null == hdkClassify) {
			return 0;
		}

		// leftPosition indexes the category list with "all" at 0, the same order as the left list.
		int cid = hdkClassify.getGeneral_classify().get(leftPosition).getCid();
		return (int) MAP.get(String.valueOf(cid));
	}
}
