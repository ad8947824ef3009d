/*
 * Lets the user rearrange their channel tabs in a four-column grid of their own channels followed
 * by the remaining ones, where a tap or drag moves a channel between the two sections. The lists
 * live in the shared DateControl singleton, which feeds the CommonAdapter. initData starts
 * loading: the 205 response stores my channels and requests the others, and the 173 response
 * rebuilds the grid. Each single move is sent to the server at once, and its 248 reply calls
 * initData again. On close, the current order is compared with the first list loaded, and if it
 * differs doChannel rewrites the local tab table, saves the ids and reports them.
 */
package com.lornerix.wealth.ui.activity;

import android.os.Bundle;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornerix.wealth.R;
import com.lornerix.wealth.base.BaseActivityB;
import com.lornerix.wealth.base.CommonProtocol;
import com.lornerix.wealth.gdbase.DaoManager;
import com.lornerix.wealth.model.bean.AnalyzeTypeBean;
import com.lornerix.wealth.model.bean.MsgOrTextMsgBean;
import com.lornerix.wealth.model.bean.TabTypeBean;
import com.lornerix.wealth.model.event.ExitPushEvent;
import com.lornerix.wealth.utils.JsonUtils;
import com.lornerix.wealth.utils.SharedPreUtil;
import com.lornerix.wealth.view.dragrecycview.CommonAdapter;
import com.lornerix.wealth.view.dragrecycview.CommonEntity;
import com.lornerix.wealth.view.dragrecycview.DateControl;
import com.lornerix.wealth.view.dragrecycview.JViewHolder;
import com.lornerix.wealth.view.dragrecycview.MyItemEntity;
import com.lornerix.wealth.view.dragrecycview.MyItemTouchHelperCallBack;
import com.lornerix.wealth.view.dragrecycview.MyTitleEntity;
import com.lornerix.wealth.view.dragrecycview.OtherTitleEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the adapter's click, long-click and drag listener; edit mode (isEdit) decides which of
 * these gestures move a channel.
 */
public class ChannelManagerActivity extends BaseActivityB implements CommonAdapter.OnClickListener,
        CommonAdapter.OnLongClickListener, CommonAdapter.OnDragListener {

    /**
     * Kept so that a rebuilt grid can detach the previous helper before attaching a new one.
     */
    private ItemTouchHelper itemTouchHelper;

    private GridLayoutManager gridLayoutManager;

    private CommonAdapter commonAdapter;

    private RecyclerView recyclerView;

    private AnalyzeTypeBean analyzeTypeBean;

    /**
     * Comma-joined channel ids last built by doChannel; left unchanged when no channel matched.
     */
    private String types;

    private ImageView imageRight;

    private boolean isEdit;

    private CommonProtocol protocol=new CommonProtocol();

    /**
     * My channels from the latest 205 response; doChannel looks up ids here, and changePindao
     * finds the id of a channel being removed here.
     */
    private List<AnalyzeTypeBean> analyzeTypeBeans;
    private List<AnalyzeTypeBean> analyzeTypes; //我的频道 当前最初始化数据
    private List<AnalyzeTypeBean> listBean;//其他频道所有

    /**
     * Set once the on-screen order is found to differ from the opening one; nothing sets it back
     * to false.
     */
    private boolean isAddOrDle=false;

    /**
     * Stays at 0 until the first 205 response and then becomes 1, since it is only incremented
     * while it is 0.
     */
    int x=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_manager);
        initView();
        initData();
        initListener();
    }

    /**
     * The reply is handled in onSuccessCallBack, whose 205 branch then requests the other
     * channels.
     */
    private void initData() {
        protocol.getMyTypeName(callBackWealth(false,false),getUserID());
    }

    @Override
    public void onSuccessCallBack(int reqType, String data) {
        super.onSuccessCallBack(reqType, data);
        // Other channels: stored in DateControl, then the whole grid is rebuilt, so the grid
        // appears only once this list arrives.
        if (reqType == 173){
            listBean = JsonUtils.parseJsonArrayWithGson(data, AnalyzeTypeBean.class);
            DateControl.getInstance().setOtherItemList(listBean);
            initRecyclerView();
        }else if (reqType==205){
            analyzeTypeBeans=JsonUtils.parseJsonArrayWithGson(data,AnalyzeTypeBean.class);
            DateControl.getInstance().setMyItemList(analyzeTypeBeans);
            protocol.getTypeName(callBackWealth(false,false),getUserID());
            // Only the first 205 response sets the baseline in analyzeTypes, so at close the
            // channels on screen (moved, added, removed or dragged into a new order) are always
            // compared with the channels present at open.
            if (x==0){
                analyzeTypes=analyzeTypeBeans;
                x++;
            }
        }else if (reqType==248){
            MsgOrTextMsgBean parseJsonToBean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
            initData();
        }else if (reqType==251){
             MsgOrTextMsgBean bean = JsonUtils.getParseJsonToBean(data, MsgOrTextMsgBean.class);
                if (TextUtils.equals(bean.getMsg(),"1")){
                    DateControl.getInstance().clear();
                    EventBus.getDefault().post(new ExitPushEvent(false));
                    finish();
            }
        }
    }

    private void initView() {
        imageRight = ((ImageView) findViewById(R.id.imageRight));
        ImageView back_bar = (ImageView) findViewById(R.id.back_bar);
        TextView tv_pagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        tv_pagetitle.setText("频道管理");
        // The back arrow is hidden; the close icon on the right and the system back key both run
        // the compare-and-save logic.
        back_bar.setVisibility(View.INVISIBLE);
        imageRight.setVisibility(View.VISIBLE);
        imageRight.setImageDrawable(getResources().getDrawable(R.drawable.guanbi_hui));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        // Called on every 173 response, so the layout manager, adapter and touch helper are
        // recreated each time the lists reload.
        gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Covers a 173 response that arrives before any 205 response: my section is then empty
        // instead of null.
        if (analyzeTypeBeans==null){
            analyzeTypeBeans=new ArrayList<>();
        }
        DateControl.getInstance().setMyItemList(analyzeTypeBeans);
        commonAdapter = new CommonAdapter(this, DateControl.getInstance().getAll());
        recyclerView.setAdapter(commonAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Without detaching, a reload would leave the old helper attached to the same RecyclerView
        // alongside the new one.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallBack((CommonAdapter) recyclerView.getAdapter()));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // View type 0 (a channel tile) takes one of the four spans, so four tiles fit in a row;
        // every other type fills the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = commonAdapter.getItemViewType(position);
                return itemViewType == 0 ? 1 : 4;
            }
        });

        // Touches on a tile's text start drags, the edit button on type-1 rows toggles edit mode,
        // and taps or long presses on tiles and their edit icon go to onClick and onLongClick.
        commonAdapter.setOnTouchListener(R.id.tv, 0, new OnTouchListener());
        commonAdapter.setOnClickListener(R.id.tv_btn_edit, 1, this);
        commonAdapter.setOnLongClickListener(0, this);
        commonAdapter.setOnClickListener(R.id.img_edit, 0, this);
        commonAdapter.setOnClickListener(0, this);
        commonAdapter.setOnDragListener(this);
    }

    /**
     * The close icon runs the same logic as onBackPressed: it first leaves edit mode, then
     * compares and either finishes or saves.
     */
    private void initListener() {
        imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEdit){
                    isEdit=false;
                    setEditState(isEdit);
                }else{

                    // No 205 response has arrived yet, so there is nothing to compare and nothing
                    // is saved.
                    if (analyzeTypes==null) {
                        finish();
                    }else if (analyzeTypes.size()==DateControl.getInstance().getMySize()){
                        for (int i = 0; i < analyzeTypes.size(); i++) {
                            if (!analyzeTypes.get(i).getSysTypeName().equals(DateControl.getInstance().getItemEntities(1).get(i).toString())){
                                isAddOrDle=true;
                                break;
                            }
                        }
                        if (isAddOrDle) {
                            doChannel();
                        }else{
                            finish();
                        }
                        }else {
                        doChannel();
                    }
                }
            }
        });
    }

    /**
     *处理币评频道
     * */
    private void doChannel() {
        // Builds the comma-separated ids of my channels in on-screen order. A bean matches when
        // its name equals entity.toString(). For example, ids
        // 3 and 7 give "3,7," and then "3,7".
        StringBuilder stringbuilder = new StringBuilder();
        ArrayList<MyItemEntity> itemEntities = DateControl.getInstance().getItemEntities(1);
        List<TabTypeBean> list=new ArrayList<>();
        for (MyItemEntity entity : itemEntities){
            if (analyzeTypeBeans!=null&&analyzeTypeBeans.size()>=0){
                for (int i = 0; i < analyzeTypeBeans.size(); i++) {
                    // Channels are matched by name; a name present more than once in
                    // analyzeTypeBeans adds one id and one row per match.
                    if (entity.toString().equals(analyzeTypeBeans.get(i).getSysTypeName())){
                        stringbuilder.append(analyzeTypeBeans.get(i).getSysTypeId()).append(",");
                        TabTypeBean typeBean=new TabTypeBean();
                        typeBean.setTypeID(analyzeTypeBeans.get(i).getSysTypeId());
                        typeBean.setTypeName(analyzeTypeBeans.get(i).getSysTypeName());
                        typeBean.setId((long) (list.size()+1));
                        typeBean.setIsSelect(true);
                        list.add(typeBean);
                    }
                }
            }
        }
        DaoManager.getInstance();
        // The local table is replaced entirely: everything is deleted and then the list is
        // inserted. Ids run 1..n in on-screen order, the order the home tabs are read back in.
        DaoManager.getDaoSession().getTabTypeBeanDao().deleteAll();
        DaoManager.getInstance();
        DaoManager.getDaoSession().getTabTypeBeanDao().insertOrReplaceInTx(list);

        // The check avoids substring(0, -1) on an empty builder; in that case types keeps its
        // previous value, which is null before the first save.
        if (!TextUtils.isEmpty(stringbuilder.toString()))
        types=stringbuilder.toString().substring(0,stringbuilder.toString().length()-1);
        String sptypeg = SharedPreUtil.getString(mContext, "types", "");
        // The preference is written only when the id string changed.
        if (!TextUtils.equals(types,sptypeg)){
            SharedPreUtil.saveString(mContext,"types",types);
        }
        protocol.getUserType(callBackWealth(false,false),getUserID(),types);
        // The shared DateControl lists are cleared and the screen closes later, in the 251 handler.
    }

    @Override
    public void onBackPressed() {
       // Mirrors the close icon: back first leaves edit mode instead of closing.
       if (isEdit){
           isEdit=false;
           setEditState(isEdit);
       }else{
           if (analyzeTypes==null) {
               finish();
           }else if (analyzeTypes.size()==DateControl.getInstance().getMySize()){
               for (int i = 0; i < analyzeTypes.size(); i++) {
                   if (!analyzeTypes.get(i).getSysTypeName().equals(DateControl.getInstance().getItemEntities(1).get(i).toString())){
                    isAddOrDle=true;
                       break;
                   }
               }
               if (isAddOrDle) {
                   doChannel();
               }else{
                   finish();
               }
           }else {
               doChannel();
           }
       }
    }
    /**
     * Outside edit mode a tap on a tile moves it at once; in edit mode only its edit icon moves
     * it. The edit button on a type-1 row toggles edit mode and swaps its label.
     */
    @Override
    public void onClick(CommonEntity commonEntity, int position, JViewHolder parentHolder, int itemViewType, View view) {
        if (itemViewType == 0 && !isEdit) {
            // Positions 1 and 2 are not moved by a plain tap; in edit mode their edit icon still
            // moves them.
            if (position!=1&&position!=2){
                changePindao((MyItemEntity) commonEntity);
                commonAdapter.notifyDataSetChanged();
            }

        } else if (itemViewType == 0 && view.getId() == R.id.img_edit && isEdit) {
            changePindao((MyItemEntity) commonEntity);
            commonAdapter.notifyDataSetChanged();
        } else if (itemViewType == 1 && view.getId() == R.id.tv_btn_edit) {
            isEdit = !isEdit;
            setEditState(isEdit);

            if (isEdit) {
                parentHolder.setText(R.id.tv_btn_edit, "完成");
            } else {
                parentHolder.setText(R.id.tv_btn_edit, "编辑");
            }
        }
    }

    /**
     * 我的频道和其他频道相互转换
     */
    private void changePindao(MyItemEntity en) {
        DateControl instance = DateControl.getInstance();
        // Type 1 is a channel in my section; any other type is treated as an other channel.
        if (en.getType() == 1) {
            int srcPos = instance.getAll().indexOf(en);
            // 移动到其他区域
            en.setEdit(isEdit);
            instance.moveMy2Other(en);
            // Read after the move, when my list is already one shorter: with 4 channels left the
            // target is 6.
            int targetPos = instance.getMySize() + 2;
            commonAdapter.setEntities(instance.getAll());
            commonAdapter.notifyItemMoved(srcPos, targetPos);
            commonAdapter.notifyItemChanged(targetPos); // 通知位置发生改变
            // Each of my channels with this name is removed on the server with flag "0", and the
            // 248 reply then reloads the lists.
            for (AnalyzeTypeBean analyzeTypeBean : analyzeTypeBeans){
                if (analyzeTypeBean.getSysTypeName().equals(en.toString())){
                    protocol.getDelOrAddType(callBackWealth(false,false),getUserID(),analyzeTypeBean.getSysTypeId(),"0");
                }
            }

        } else {
            // 移动到我的区域
            int srcPos = instance.getAll().indexOf(en);
            // Read before the move: with 5 channels in my section the target is 6.
            int targetPos = instance.getMySize() + 1;
            en.setEdit(isEdit);
            instance.moveOhter2My(en);
            commonAdapter.setEntities(instance.getAll());
            commonAdapter.notifyItemMoved(srcPos, targetPos);
            commonAdapter.notifyItemChanged(targetPos); // 通知位置发生改变
            // Added on the server with flag "1", with the id looked up by name in the full
            // other-channel list.
            for (AnalyzeTypeBean analyzeTypeBeans : listBean){
                if (analyzeTypeBeans.getSysTypeName().equals(en.toString())){
                    protocol.getDelOrAddType(callBackWealth(false,false),getUserID(),analyzeTypeBeans.getSysTypeId(),"1");
                }
            }
        }
    }

    /**
     * 设置编辑状态
     */
    private void setEditState(boolean isEdit) {
        // Only the two title rows and my channels get the flag; other channels are left as they
        // are.
        this.isEdit = isEdit;
        List<MyItemEntity> myItemEntity = DateControl.getInstance().getItemEntities(1);
        MyTitleEntity myTitleEntitiy = DateControl.getInstance().getMyTitleEntity();
        myTitleEntitiy.setEdit(isEdit);
        OtherTitleEntity otherTitleEntity = DateControl.getInstance().getOtherTitleEntity();
        otherTitleEntity.setEdit(isEdit);
        for (MyItemEntity en : myItemEntity) {
            en.setEdit(isEdit);
        }
        commonAdapter.notifyDataSetChanged();
        commonAdapter.notifyItemRangeChanged(0, DateControl.getInstance().getMySize() + 1);
    }

    private class OnTouchListener implements CommonAdapter.OnTouchListener {
        @Override
        public boolean onTouch(CommonEntity commonEntity, JViewHolder parentHolder, View touchView, MotionEvent event, int itemViewType) {
            // Outside edit mode this returns false, so the tile's click and long-click handlers
            // still run.
            if (!ChannelManagerActivity.this.isEdit) return false;
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    // In edit mode a touch down on the text starts a drag at once, without waiting
                    // for a long press.
                    ChannelManagerActivity.this.itemTouchHelper.startDrag(parentHolder);
                    break;
            }
            return true;
        }
    }

    @Override
    public boolean onLongClick(CommonEntity commonEntity, int position, JViewHolder parentHolder, int itemViewType, View view) {
        // A long press on a tile outside edit mode turns edit mode on; entities of type 2 are
        // excluded and the press is then left unconsumed.
        if (!isEdit && ((MyItemEntity) commonEntity).getType()!=2) {
            if (itemViewType == 0) {
                isEdit = true;
                setEditState(isEdit);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDrag(MyItemEntity myEn, int position) {
        changePindao(myEn);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean isEdit() {
        return isEdit;
    }
}
