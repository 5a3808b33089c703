#!/usr/bin/env python3
"""Fills a left-out list by compiling: the first-commit files with errors go on it, and the build is tried
again until the rest compiles.

usage: build/prune.py [--build-dir DIR] [--list FILE] [--try PATH_OR_PREFIX ...] [--all]
  --try   take these files (or every file under these folders) off the list first, then prune
  --all   start from an empty list
  --new-too  new files under src/main/java (not in the first commit) with errors go on the list too
Files that are not first-commit sources (stubs, new files) are never put on the list: their errors are printed.
A line with a reason after the path (`PATH  # reason`) is kept out for good: prune never takes it off.
"""
import argparse, os, re, subprocess, sys, time

ERR = re.compile(r'(?:file://)?(/\S*?/(?:src-included|src/main/java)/\S+?.(?:kt|java))[:\[]+\d')


def read_list(path):
    """The list's paths, and the kept-out ones with their reasons."""
    paths, kept = [], {}
    if os.path.exists(path):
        for l in open(path):
            l = l.strip()
            if not l or l.startswith('#'):
                continue
            p, _, reason = l.partition('#')
            paths.append(p.strip())
            if reason.strip():
                kept[p.strip()] = l
    return paths, kept


def first_commit_files():
    out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', 'HEAD', 'src/main/java'],
                         capture_output=True, text=True, check=True).stdout.split()
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()
    if first:
        out = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first[-1], 'src/main/java'],
                             capture_output=True, text=True, check=True).stdout.split()
    return set(out)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--build-dir', default='target')
    ap.add_argument('--list', default='build/left-out.txt')
    ap.add_argument('--try', dest='tries', nargs='*', default=[])
    ap.add_argument('--all', action='store_true')
    ap.add_argument('--new-too', action='store_true', help='put new files under src/main/java with errors on the list too')
    a = ap.parse_args()
    os.chdir(subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip())
    first = first_commit_files()
    keep_new_out = a.new_too
    paths, kept = read_list(a.list)
    left = set() if a.all else set(paths)
    for t in a.tries:
        t = t.rstrip('/')
        left = {f for f in left if not (f == t or f.startswith(t + '/'))}
    left |= set(kept)
    bd = os.path.abspath(a.build_dir)
    lst = os.path.abspath(a.list)
    for rnd in range(1, 200):
        with open(lst, 'w') as f:
            f.write(''.join(kept.get(x, x) + '\n' for x in sorted(left)))
        t0 = time.time()
        r = subprocess.run(['mvn', '-o', '-q', '-B', 'compile', f'-Dbuild.dir={bd}', f'-Dleft.out={lst}'],
                           capture_output=True, text=True)
        log = r.stdout + r.stderr
        with open(os.path.join(bd, 'prune-last.log'), 'w') as f:
            f.write(log)
        bad = set()
        for m in ERR.finditer(log):
            p = m.group(1)
            rel = re.split(r'/(?:src-included|src/main/java)/', p, 1)[1]
            p = 'src/main/java/' + rel
            bad.add(p if os.path.exists(p) or not os.path.exists('stubs/java/' + rel) else 'stubs/java/' + rel)
        mine = {p for p in bad if p in first or (keep_new_out and os.path.exists(p))}
        others = bad - mine
        print(f'round {rnd}: exit {r.returncode}, {len(bad)} files with errors ({len(others)} not first-commit), '
              f'{len(left)} left out, {time.time() - t0:.0f}s', flush=True)
        for p in sorted(others):
            print('  error in a file that cannot be left out:', p)
        if r.returncode == 0:
            print('compiles')
            return 0
        if not mine:
            print('no first-commit file to leave out; see', os.path.join(bd, 'prune-last.log'))
            return 1
        left |= mine
    return 1


if __name__ == '__main__':
    sys.exit(main())
