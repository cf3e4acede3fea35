package com.huawei.it.xinsheng.lib.publics.widget.carddetail;

/** An attachment of a card that can be downloaded: its id, download URL, name, extension, size. */
public interface IAttachFileAble {
    String fileId();

    String fileUrl();

    String fileName();

    String fileExtension();

    /** In bytes. */
    String fileSize();
}
