package com.vallenix.ui.main.progress

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

/**
 * Forwards Aria's normal task callbacks to the annotated ProgressFragment methods. The name pairs
 * it with ProgressFragment, so keep it as is.
 */
class `ProgressFragment$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private lateinit var fragment: ProgressFragment

    override fun setListener(obj: Any) {
        // Any listener other than a ProgressFragment throws here.
        fragment = obj as ProgressFragment
    }

    /**
     * 任务取消
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskCancel(task: DownloadTask) {
        fragment.onTaskCancel(task)
    }

    /**
     * 任务完成
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskComplete(task: DownloadTask) {
        fragment.onTaskComplete(task)
    }

    /**
     * 任务失败
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // The exception is not forwarded; the fragment gets only the task, which may be null.
        fragment.onTaskFail(task)
    }

    /**
     * 任务预处理
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskPre(task: DownloadTask) {
        fragment.onTaskPre(task)
    }

    /**
     * 任务恢复
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskResume(task: DownloadTask) {
        fragment.onTaskResume(task)
    }

    /**
     * 任务执行中
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskRunning(task: DownloadTask) {
        fragment.onTaskRunning(task)
    }

    /**
     * 任务开始
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskStart(task: DownloadTask) {
        fragment.onTaskStart(task)
    }

    /**
     * 任务停止
     *
     * @param task 任务信息实体[DownloadTask]
     */
    override fun onTaskStop(task: DownloadTask) {
        fragment.onTaskStop(task)
    }
}
