package com.m039.base.library.operation.database;

import com.m039.base.library.net.response.ResponseBase;
import com.m039.base.library.operation.TimedOperations;
import com.m039.base.library.server.DbHandler;

/**
 * Основной класс обработчика запросов к локальной БД. На основании входящего
 * объекта ResponseBase, обрабатываемые данные заносятся в локальную базу
 * (через {@link #save}), или, соответственно, заносятся в этот
 * объект ResponseBase из локальной базы (через {@link #load}).
 */
public class DbResponseBase extends TimedOperations {
    /**
     * A subclass that leaves any of these null makes the matching call return false without
     * touching the database.
     */
    protected DbOperation saveOperation = null;
    protected DbOperation loadOperation = null;
    protected DbOperation clearOperation = null;

    public boolean save(DbHandler handler, ResponseBase response) {
        return execute(saveOperation, handler, response);
    }

    public boolean load(DbHandler handler, ResponseBase currentData) {
        return execute(loadOperation, handler, currentData);
    }

    public boolean clear(DbHandler handler) {
        return execute(clearOperation, handler, null);
    }

    private boolean execute(DbOperation operation, DbHandler handler, ResponseBase response) {
        boolean succeeded;

        if (operation == null) {
            succeeded = false;
        } else {
            // Each operation instance is reused for every call, so the request is attached only
            // for the duration of perform and detached afterwards; clear passes null.
            operation.setRequest(response);
            succeeded = operation.perform(handler);
            operation.setRequest(null);
        }

        return succeeded;
    }

    public abstract class DbOperation extends TimedOperation {
        private ResponseBase request = null;

        public void setRequest(ResponseBase response) {
            request = response;
        }

        public ResponseBase getRequest() {
            return request;
        }
    }

}
