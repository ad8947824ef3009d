package com.lornerix.wealth.view.dragrecycview;

import com.lornerix.wealth.model.bean.AnalyzeTypeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 频道管理的数据: 列表顺序为 我的频道标题, 我的频道..., 其他频道标题, 其他频道...
 */
public class DateControl {

    private static DateControl instance;

    private final MyTitleEntity myTitleEntity = new MyTitleEntity();
    private final OtherTitleEntity otherTitleEntity = new OtherTitleEntity();
    private final ArrayList<MyItemEntity> myItems = new ArrayList<>();
    private final ArrayList<MyItemEntity> otherItems = new ArrayList<>();

    public static synchronized DateControl getInstance() {
        if (instance == null) {
            instance = new DateControl();
        }
        return instance;
    }

    /**
     * 我的频道; 其他频道中同名的频道会被去掉
     */
    public void setMyItemList(List<AnalyzeTypeBean> list) {
        myItems.clear();
        for (AnalyzeTypeBean bean : list) {
            myItems.add(new MyItemEntity(bean.getSysTypeName(), MyItemEntity.TYPE_MY));
        }
        Iterator<MyItemEntity> it = otherItems.iterator();
        while (it.hasNext()) {
            if (isMyChannel(it.next().toString())) {
                it.remove();
            }
        }
    }

    /**
     * 其他频道; 已经在我的频道里的不加入
     */
    public void setOtherItemList(List<AnalyzeTypeBean> list) {
        otherItems.clear();
        for (AnalyzeTypeBean bean : list) {
            if (!isMyChannel(bean.getSysTypeName())) {
                otherItems.add(new MyItemEntity(bean.getSysTypeName(), MyItemEntity.TYPE_OTHER));
            }
        }
    }

    private boolean isMyChannel(String name) {
        for (MyItemEntity entity : myItems) {
            if (entity.toString() != null && entity.toString().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<CommonEntity> getAll() {
        ArrayList<CommonEntity> all = new ArrayList<>();
        all.add(myTitleEntity);
        all.addAll(myItems);
        all.add(otherTitleEntity);
        all.addAll(otherItems);
        return all;
    }

    public int getMySize() {
        return myItems.size();
    }

    /**
     * @param type 1 我的频道, 其他值 其他频道
     */
    public ArrayList<MyItemEntity> getItemEntities(int type) {
        return type == MyItemEntity.TYPE_MY ? myItems : otherItems;
    }

    /**
     * 移到其他频道的最前面
     */
    public void moveMy2Other(MyItemEntity entity) {
        myItems.remove(entity);
        entity.setType(MyItemEntity.TYPE_OTHER);
        otherItems.add(0, entity);
    }

    /**
     * 移到我的频道的最后面
     */
    public void moveOhter2My(MyItemEntity entity) {
        otherItems.remove(entity);
        entity.setType(MyItemEntity.TYPE_MY);
        myItems.add(entity);
    }

    /**
     * 我的频道内调整顺序
     */
    void swapMy(int fromIndex, int toIndex) {
        MyItemEntity entity = myItems.remove(fromIndex);
        myItems.add(toIndex, entity);
    }

    public MyTitleEntity getMyTitleEntity() {
        return myTitleEntity;
    }

    public OtherTitleEntity getOtherTitleEntity() {
        return otherTitleEntity;
    }

    public void clear() {
        myItems.clear();
        otherItems.clear();
        myTitleEntity.setEdit(false);
        otherTitleEntity.setEdit(false);
    }
}
