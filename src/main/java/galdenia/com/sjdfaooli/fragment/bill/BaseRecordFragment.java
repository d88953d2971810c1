/*
 * Drives a bill entry screen. onCreate creates a BillRecord with a default type. onCreateView
 * binds the views, stamps the current time and sets up the type grid, in an order where each step
 * needs views found by the one before. The type grid, the date dialog and the remark dialog each
 * write the user's choice both to a view and to the shared bill, keeping the bill in step with the
 * screen. The custom keyboard's confirm key sets the amount, hands the bill to the subclass's
 * saveRecord and closes the activity.
 */
package galdenia.com.sjdfaooli.fragment.bill;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yhwylh.vhuoadqwe.R;

import bill.app.core.adapter.TypeGridAdapter;
import bill.app.core.data.BillRecord;
import bill.app.core.data.TypeBean;
import bill.app.core.util.KeyboardHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import galdenia.com.sjdfaooli.view.dialog.DateTimeDialog;
import galdenia.com.sjdfaooli.view.dialog.RemarkDialog;

/**
 * 记录账单
 */
public abstract class BaseRecordFragment extends Fragment implements View.OnClickListener {

	// GridView对应的adapter
	TypeGridAdapter typeAdapter;
	// 数据源
	List<TypeBean> typeList;
	// 账单实体
	BillRecord bill;

	// 键盘控件
	KeyboardView keyboard;
	// 输入钱文本
	EditText moneyEdit;
	// 备注文本
	TextView remarkText;
	// 时间文本
	TextView timeText;
	// 各个项目中的图标
	ImageView typeIcon;
	// 各个项目的文本
	TextView typeText;
	// 类型选择控件
	GridView typeGrid;

	/**
	 * 绑定控件，点击事件等
	 */
	private void bindViews(View root) {
		typeGrid = root.findViewById(R.id.frag_record_gv);
		//0.拿到布局文件的控件
		keyboard = root.findViewById(R.id.frag_record_keyboard);
		moneyEdit = root.findViewById(R.id.frag_record_et_money);
		typeIcon = root.findViewById(R.id.frag_record_iv);
		typeText = root.findViewById(R.id.frag_record_tv_type);
		remarkText = root.findViewById(R.id.frag_record_tv_beizhu);
		timeText = root.findViewById(R.id.frag_record_tv_time);

		//1.button监听
		remarkText.setOnClickListener(this);
		timeText.setOnClickListener(this);

		//2.设置输入键盘的事件
		KeyboardHelper inputHelper = new KeyboardHelper(keyboard, moneyEdit);
		inputHelper.showKeyboard();
		inputHelper.setOnEnsureListener(new KeyboardHelper.OnEnsureListener() {
			@Override
			public void onEnsure() {
				// 获取输入的钱
				String inputMoneyStr = moneyEdit.getText().toString();
				// 非空判断
				if (!TextUtils.isEmpty(inputMoneyStr) && !inputMoneyStr.equals("0")) {
					float inputMoney = Float.parseFloat(inputMoneyStr);
					bill.setMoney(inputMoney);
					// The amount is set before saveRecord so the subclass receives a complete
					// bill.
					saveRecord();
				}
				// 关闭当前页面
				getActivity().finish();
			}
		});
	}

	/**
	 * 配置GridView中的项目
	 */
	private void setupTypeGrid() {

		typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// 切换数据
				// 1.点击更新选择的position
				typeAdapter.selectedPosition = position;
				typeAdapter.notifyDataSetInvalidated();
				// 2.改变账单类型
				TypeBean type = typeList.get(position);
				// 更新文本
				String typeStr = type.getTypeName();
				typeText.setText(typeStr);
				// Type name and icon are copied into the bill here; if the user never taps a type,
				// the defaults set in onCreate stay.
				bill.setTypeName(typeStr);
				// 更新图标
				int resId = type.getImageId();
				typeIcon.setImageResource(resId);
				bill.setImageId(resId);
			}
		});

	}

	/**
	 * 初始化时间的设定
	 */
	private void initTime() {

		// 1.获取当前日期
		Date today = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		String timeFormat = sdf.format(today);
		timeText.setText(timeFormat);
		bill.setTime(timeFormat);
		// 记录年、月、日
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// 这里的月、日有讲究，Calendar中的月是从0开始，所以这里需要+1；
		// 而日是这天的几号，他是从1号开始，不需要+1
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		bill.setYear(year);
		bill.setMonth(month);
		bill.setDay(day);
	}

	/**
	 * 显示时间选择器
	 */
	private void showDateTimePicker() {

		DateTimeDialog dateTimeDialog = new DateTimeDialog(getContext());
		dateTimeDialog.show();
		// Confirming in the dialog overwrites both the shown time and the bill's year, month and
		// day with the picked values.
		dateTimeDialog.setOnEnsureListener(new DateTimeDialog.OnEnsureListener() {
			@Override
			public void onEnsure(String timeFormat, int year, int month, int day) {
				timeText.setText(timeFormat);
				bill.setTime(timeFormat);
				bill.setYear(year);
				bill.setMonth(month);
				bill.setDay(day);
			}
		});
	}

	/**
	 * 初始化adapter并设置给GridView
	 */
	public void initTypeAdapter() {
		// The type list starts empty; the grid shows only what is later added to this same list,
		// and grid taps index into it by position.
		typeList = new ArrayList<TypeBean>();
		typeAdapter = new TypeGridAdapter(getContext(), typeList);
		typeGrid.setAdapter(typeAdapter);
	}

	/**
	 * 保存账单
	 */
	public abstract void saveRecord();

	/**
	 * 显示备注
	 */
	public void showRemarkDialog() {

		final RemarkDialog remarkDialog = new RemarkDialog(getContext());
		remarkDialog.show();
		// 默认弹出软键盘
		remarkDialog.showSoftInput();
		remarkDialog.setOnEnsureListener(new RemarkDialog.OnEnsureListener() {
			@Override
			public void onEnsure() {
				String remark = remarkDialog.getInputText();
				// An empty remark keeps any earlier remark on the bill and on screen; the dialog
				// closes either way.
				if (!TextUtils.isEmpty(remark)) {
					remarkText.setText(remark);
					bill.setRemark(remark);
				}
				remarkDialog.cancel();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the time and remark views register this fragment as their listener, so no other ids
		// arrive here from this class.
		switch (v.getId()) {
			case R.id.frag_record_tv_time:
				// 日期选择器
				showDateTimePicker();
				break;
			case R.id.frag_record_tv_beizhu:
				// 备注
				showRemarkDialog();
				break;
		}
	}

	/**
	 * 统一的onCreate
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 初始化账单实体
		bill = new BillRecord();
		bill.setTypeName("其他");
		bill.setImageId(R.mipmap.ic_qita_fs);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 1.初始化布局文件对应的视图
		View root = inflater.inflate(R.layout.fragment_bill_outcome, container, false);
		// 2.绑定布局文件
		bindViews(root);
		// 初始化时间
		initTime();
		// 初始化adapter
		initTypeAdapter();
		// 设置到gv上
		setupTypeGrid();
		return root;
	}
}
