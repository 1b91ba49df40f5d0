/*
 * Storage contract for Persistence records: add one or many, read all back, update one, and delete
 * either everything or the entry matching a key.
 */
package com.renrezo.base.database;

import java.util.List;

public interface IDbAdapter {

    public abstract void addData(Persistence persistence);

    public abstract void addDataList(List<Persistence> persistences);
    
    public abstract List<Persistence> getDataList();
    
    public abstract void deleteData();
    
    public abstract void deleteData(String key);

    public abstract void updateData(Persistence dataList);
}
