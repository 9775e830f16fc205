/*
 * Posted check for the guide pager: if the pager still shows this page, page 0 advances one page
 * and page 1 or later removes the host's view from its group.
 */
package com.miribex.uparty.module.guide;

class GuideAdvanceTask implements Runnable {
    final GuidePageChangeListener host;
    final int position;
    GuideAdvanceTask(GuidePageChangeListener host, int position) {
        this.host = host;
        this.position = position;
    }
    @Override
    public void run() {
        if(position == host.pager.getCurrentItem()) {
            if(position >= 1) {
                host.group.removeView(host.view);
            } else {
                host.pager.setCurrentItem(position + 1);
            }
        }
    }
}
