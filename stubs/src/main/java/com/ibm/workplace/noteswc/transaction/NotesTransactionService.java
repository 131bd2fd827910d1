// Stand-in for the client's transaction service: writes each call to the console log.
package com.ibm.workplace.noteswc.transaction;

public class NotesTransactionService {
    private static final NotesTransactionService INSTANCE = new NotesTransactionService();

    public static NotesTransactionService getInstance() {
        return INSTANCE;
    }

    public void unBlockClient(boolean block) {
        System.out.println("[transaction] unBlockClient " + block);
    }
}
